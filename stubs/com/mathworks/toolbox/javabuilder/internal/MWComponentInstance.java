// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component: it holds the component's runtime.
 *
 * @param <T> The component class.
 */
public class MWComponentInstance<T> implements Disposable {

    /**
     * The runtime that the component's functions are called on
     */
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /**
     * Disposes the component's runtime.
     */
    public void dispose() {
        fMCR.dispose();
    }
}
