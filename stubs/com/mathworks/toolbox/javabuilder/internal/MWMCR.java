// Stand-in for the MATLAB Runtime, which no registry serves and which cannot run here. It has no
// engine and no M-code: it checks each call against the function's signature and hands the inputs
// back as outputs, so a caller sees that its data reached the named function and came back.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A runtime that the functions of a component are called on.
 */
public class MWMCR implements Disposable {

    private boolean fDisposed;

    /**
     * @param componentOptions Options of the runtime.
     * @throws MWException The options name a CTF directory source that does not exist.
     */
    public MWMCR(MWComponentOptions componentOptions) throws MWException {
        MWCtfDirectorySource source = componentOptions.getCtfSource();
        if (source != null && !source.getDirectory().isDirectory()) {
            throw new MWException("CTF directory not found: " + source.getDirectory());
        }
    }

    /**
     * Adapts the inputs of a variable-length call to a list of inputs for {@link #invoke}.
     */
    public static List getRhsCompat(Object[] varargin, MWFunctionSignature signature) {
        return Arrays.asList(varargin);
    }

    /**
     * Calls an M-function. Each output is written through the outputs list: the input at the same
     * position, or an empty {@code double[]} where there is none.
     *
     * @throws MWException The runtime is disposed, or the call has more inputs or outputs than the
     *         signature allows.
     */
    public synchronized void invoke(List outputs, List inputs, MWFunctionSignature signature)
        throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        if (inputs.size() > signature.maxInputs && !signature.hasVarargin) {
            throw new MWException("Too many input arguments to " + signature.name);
        }
        if (outputs.size() > signature.maxOutputs && !signature.hasVarargout) {
            throw new MWException("Too many output arguments from " + signature.name);
        }
        for (int i = 0; i < outputs.size(); i++) {
            outputs.set(i, i < inputs.size() ? inputs.get(i) : new double[0]);
        }
    }

    /**
     * Calls an M-function as the main function, with the arguments as inputs and no outputs, and
     * prints the call.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList((Object[]) args), signature);
        System.out.println(signature.name + "(" + String.join(", ", args) + ")");
    }

    /**
     * Frees the runtime; later calls are refused. It may be called more than once.
     */
    public synchronized void dispose() {
        fDisposed = true;
    }
}
