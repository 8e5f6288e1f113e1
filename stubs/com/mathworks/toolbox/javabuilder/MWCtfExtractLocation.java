// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder;

/**
 * Where the runtime extracts the {@code .ctf} archive. The stand-in extracts no archive, so the
 * location is accepted and not kept.
 */
public class MWCtfExtractLocation {

    /**
     * @param path Directory to extract the archive into.
     */
    public MWCtfExtractLocation(String path) {
    }
}
