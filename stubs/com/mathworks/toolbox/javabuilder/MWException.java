// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

/**
 * The checked error of every runtime call. It is a {@code RemoteException}, so the component's
 * methods can serve a remote interface.
 */
public class MWException extends RemoteException {

    /**
     * @param message What went wrong.
     */
    public MWException(String message) {
        super(message);
    }
}
