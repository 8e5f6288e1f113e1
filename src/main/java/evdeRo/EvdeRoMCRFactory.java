package evdeRo;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The EvdeRoMCRFactory class creates the MATLAB runtimes that the EvdeRo component runs on.
 *
 * @see EvdeRo
 * @see MWMCR
 */
public class EvdeRoMCRFactory {

    private EvdeRoMCRFactory() {
    }

    /**
     * Creates a runtime that reads the archive packaged with the component.
     *
     * @throws MWException An error has occurred during runtime creation.
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(new MWComponentOptions());
    }

    /**
     * Creates a runtime configured by the given options.
     *
     * @param componentOptions The MWComponentOptions to use with MCR creation.
     *
     * @throws MWException An error has occurred during runtime creation.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // Each call creates a new runtime; none is cached or shared.
        return new MWMCR(componentOptions);
    }
}
