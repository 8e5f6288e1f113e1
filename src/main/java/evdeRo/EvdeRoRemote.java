package evdeRo;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The EvdeRoRemote interface provides access to the MATLAB
 * functions contained in the packaged version of the {@code .ctf}
 * archive.
 *
 * @see Poolable
 */
public interface EvdeRoRemote extends Poolable {

    /**
     * Frees resources associated with the remote object.
     *
     * @throws RemoteException An error has occurred during the call.
     */
    void dispose() throws RemoteException;

    /**
     * Provides the interface for calling the "dynamic_network_inference" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     * 
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] dynamic_network_inference(final int nargout, final Object... varargin) throws RemoteException;

    /**
     * Provides the interface for calling the "dynamic_network_inference_cli" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     * 
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] dynamic_network_inference_cli(final int nargout, final Object... varargin) throws RemoteException;

    /**
     * Provides the interface for calling the "getResultFromFile" M-function
     * with arguments supplied as a variable-length input argument to this method. 
     * 
     * @param nargout Number of output arguments to return.
     * @param varargin  Arguments to the M function. Every input argument is of type {@code Object} 
     *          and each output is returned as type {@code Object}. Every argument to the M function
     *          corresponds to an element of "varargin" and, similarly, every output from the M function
     *          corresponds to a result in the returned Object array.
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] getResultFromFile(final int nargout, final Object... varargin) throws RemoteException;
}
