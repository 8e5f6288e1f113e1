// Stand-in for the MATLAB Runtime's Java API, which no registry serves and which cannot run here.
package com.mathworks.toolbox.javabuilder;

/**
 * Options used when a runtime is created for a component.
 */
public class MWComponentOptions {

    private final MWCtfDirectorySource fCtfSource;

    /**
     * Options for the default runtime, which reads the archive packaged with the component.
     */
    public MWComponentOptions() {
        this(null, null);
    }

    /**
     * @param extractLocation Where the archive is extracted.
     * @param ctfSource       Where the archive is read from.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfDirectorySource ctfSource) {
        fCtfSource = ctfSource;
    }

    /**
     * @return The archive's source directory, or null for the archive packaged with the component.
     */
    public MWCtfDirectorySource getCtfSource() {
        return fCtfSource;
    }
}
