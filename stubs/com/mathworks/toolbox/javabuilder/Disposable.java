// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds runtime resources until it is disposed.
 */
public interface Disposable {

    /**
     * Frees the resources held by this object.
     */
    void dispose();
}
