// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * A directory that the runtime reads the {@code .ctf} archive from.
 */
public class MWCtfDirectorySource {

    private final File fDirectory;

    /**
     * @param path Directory holding the archive.
     */
    public MWCtfDirectorySource(String path) {
        fDirectory = new File(path);
    }

    public File getDirectory() {
        return fDirectory;
    }
}
