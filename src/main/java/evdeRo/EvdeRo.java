package evdeRo;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The EvdeRo class wraps the MATLAB components contained in the packaged version of the application
 * {@code .ctf} archive. It provides communication between the MATLAB M-functions
 * and the compiled application.
 *
 * @see MWComponentInstance
 * @see MWMCR
 * @see MWException
 */
public class EvdeRo extends MWComponentInstance<EvdeRo> implements EvdeRoRemote {

    /**
     * Tracks all instances of this class to allow for mass cleanup
     *
     * @see #dispose
     * @see #disposeAllInstances
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maps the M function "dynamic_network_inference" to a Java function interface
     */
    private static final MWFunctionSignature sDynamic_network_inferenceSignature =
        new MWFunctionSignature(/* max outputs = */                     3,
                                /* has varargout = */                  false,
                                /* function name = */                  "dynamic_network_inference",
                                /* max inputs = */                     7,
                                /* has varargin = */                   false);

    /**
     * Maps the M function "dynamic_network_inference_cli" to a Java function interface
     */
    private static final MWFunctionSignature sDynamic_network_inference_cliSignature =
        new MWFunctionSignature(/* max outputs = */                 4,
                                /* has varargout = */              false,
                                /* function name = */              "dynamic_network_inference_cli",
                                /* max inputs = */                 5,
                                /* has varargin = */               true);

    /**
     * Maps the M function "getResultFromFile" to a Java function interface
     */
    private static final MWFunctionSignature sGetResultFromFileSignature =
        new MWFunctionSignature(/* max outputs = */                 2,
                                /* has varargout = */              false,
                                /* function name = */              "getResultFromFile",
                                /* max inputs = */                 0,
                                /* has varargin = */               false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private EvdeRo (final MWMCR mcr) throws MWException {
        // The runtime is stored by the superclass before registration, so a constructor that
        // throws here never adds a half-built instance to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(EvdeRo.class) {
            // Every read or write of sInstances holds the EvdeRo.class monitor, the same lock
            // used by dispose and disposeAllInstances.
            sInstances.add(this);
        }
    }

    /**
     * Constructor: EvdeRo
     *
     * @throws MWException An error has occurred during the function call.
     */
    public EvdeRo() throws MWException {
        // Each instance gets its own runtime from the factory; instances do not share one.
        this(EvdeRoMCRFactory.newInstance());
    }

    /**
     * Builds options where one directory is both the CTF extraction target and the CTF source.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(
                path),
            new MWCtfDirectorySource(
                path));
    }

    /**
     * Constructor: EvdeRo
     *
     * @param pathToCTF Path to CTF used to configure MCR
     *
     * @throws MWException An error has occurred during the function call.
     */
    public EvdeRo(String pathToCTF) throws MWException {
        // The single path configures both where the archive is extracted and where it is read
        // from.
        this(EvdeRoMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Constructor: EvdeRo
     *
     * @param componentOptions The MWComponentOptions to use with MCR creation.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public EvdeRo(MWComponentOptions componentOptions) 
        throws MWException
    {
        this(EvdeRoMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        // The finally block deregisters the instance even when native cleanup throws, so
        // sInstances never keeps an instance whose disposal failed.
        try {
            super.dispose();
        } finally {
            synchronized(EvdeRo.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the "dynamic_network_inference" M-function as the main function.
     *
     * @param args Arguments passed as-is to the M-function.
     */
    public static void main(String[] args) {
        // This runtime is created and disposed here, separate from any instance, and is not
        // entered in sInstances.
        try {
            MWMCR mcr = EvdeRoMCRFactory.newInstance();
            mcr.runMain(sDynamic_network_inferenceSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            // Any failure, including runtime creation, is printed and not rethrown, so main
            // returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Disposes all instances of this object
     *
     * @see #dispose()
     */
    public static void disposeAllInstances() {
        // Holding the class lock for the whole sweep keeps constructors from adding instances
        // until the set is cleared.
        synchronized(EvdeRo.class) {
            // The loop runs over a copy, since each dispose removes its own entry from sInstances.
            for (Disposable instance : new HashSet<Disposable>(sInstances)) {
                instance.dispose();
            }

            // Clearing after the loop leaves the set empty whether or not each dispose removed its
            // own entry.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference" M-function
     * where the list of input arguments are objects of type
     * java.lang.Object 
     * The list of output arguments should have length of nargout. 
     * Fewer arguments may be specified rather than what is indicated in this function's <i>nargout</i>
     * field.
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void dynamic_network_inference(List varargout, List varargin) throws MWException {
        // The caller's varargout list receives the results. The signature allows at most 3 outputs
        // and 7 inputs, with no varargin or varargout.
        fMCR.invoke(varargout, varargin, sDynamic_network_inferenceSignature);
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference" M-function
     * where each argument is of type
     * {@code Object} and outputs to be of type
     * {@code Object}.  
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function. Each argument is of type {@code Object}.
     * @throws MWException An error has occurred during the function call.
     */
    public void dynamic_network_inference(Object[] varargout, Object[] varargin) throws MWException {
        // Arrays.asList gives fixed-size views backed by the arrays, so results written through
        // the list land in the caller's varargout array.
        fMCR.invoke(Arrays.asList(varargout), Arrays.asList(varargin), sDynamic_network_inferenceSignature);
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     *
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] dynamic_network_inference(final int nargout, final Object... varargin) throws MWException {
        // nargout sets how many outputs are requested. For example, 2 gives an array of two nulls
        // that invoke fills. Zero requests none, and a negative value throws
        // NegativeArraySizeException before the call.
        Object[] varargout = new Object[nargout];
        // Inputs are adapted by getRhsCompat against the same signature that is then passed to
        // invoke, so both steps use one set of limits.
        fMCR.invoke(Arrays.asList(varargout), MWMCR.getRhsCompat(varargin, sDynamic_network_inferenceSignature), sDynamic_network_inferenceSignature);
        return varargout;
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference_cli" M-function
     * where the list of input arguments are objects of type
     * java.lang.Object 
     * The list of output arguments should have length of nargout. 
     * Fewer arguments may be specified rather than what is indicated in this function's <i>nargout</i>
     * field.
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void dynamic_network_inference_cli(List varargout, List varargin) throws MWException {
        // This signature allows at most 4 outputs and declares varargin, unlike the other two
        // functions.
        fMCR.invoke(varargout, varargin, sDynamic_network_inference_cliSignature);
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference_cli" M-function
     * where each argument is of type
     * {@code Object} and outputs to be of type
     * {@code Object}.  
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function. Each argument is of type {@code Object}.
     * @throws MWException An error has occurred during the function call.
     */
    public void dynamic_network_inference_cli(Object[] varargout, Object[] varargin) throws MWException {
        // The array views write results back into varargout, as in the other array overloads.
        fMCR.invoke(Arrays.asList(varargout), Arrays.asList(varargin), sDynamic_network_inference_cliSignature);
    }

    /**
     * Provides the interface for calling the "dynamic_network_inference_cli" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     *
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] dynamic_network_inference_cli(final int nargout, final Object... varargin) throws MWException {
        Object[] varargout = new Object[nargout];
        // The same signature object is used for input adaptation and for the call, so the varargin
        // handling stays consistent.
        fMCR.invoke(Arrays.asList(varargout), MWMCR.getRhsCompat(varargin, sDynamic_network_inference_cliSignature), sDynamic_network_inference_cliSignature);
        return varargout;
    }

    /**
     * Provides the interface for calling the "getResultFromFile" M-function
     * where the list of input arguments are objects of type
     * java.lang.Object 
     * The list of output arguments should have length of nargout. 
     * Fewer arguments may be specified rather than what is indicated in this function's <i>nargout</i>
     * field.
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function. Each input is of type {@code Object}. Every argument
     * is expected to be an object of type {@code Object} . The effective use of objects can be accomplished
     * through the supporting methods found in the "com.mathworks.toolbox.javabuilder" package. 
     * @throws MWException An error has occurred during the function call.
     */
    public void getResultFromFile(List varargout, List varargin) throws MWException {
        // The signature declares 0 inputs and at most 2 outputs, so varargin is expected to be
        // empty.
        fMCR.invoke(varargout, varargin, sGetResultFromFileSignature);
    }

    /**
     * Provides the interface for calling the "getResultFromFile" M-function
     * where each argument is of type
     * {@code Object} and outputs to be of type
     * {@code Object}.  
     *
     * @param varargout The outputs from the M function.
     * @param varargin  Arguments to the M function. Each argument is of type {@code Object}.
     * @throws MWException An error has occurred during the function call.
     */
    public void getResultFromFile(Object[] varargout, Object[] varargin) throws MWException {
        // With 0 declared inputs, varargin is expected to be an empty array.
        fMCR.invoke(Arrays.asList(varargout), Arrays.asList(varargin), sGetResultFromFileSignature);
    }

    /**
     * Provides the interface for calling the "getResultFromFile" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     *
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] getResultFromFile(final int nargout, final Object... varargin) throws MWException {
        // With at most 2 declared outputs, nargout is expected to be 0, 1 or 2.
        Object[] varargout = new Object[nargout];
        fMCR.invoke(Arrays.asList(varargout), MWMCR.getRhsCompat(varargin, sGetResultFromFileSignature), sGetResultFromFileSignature);
        return varargout;
    }
}
