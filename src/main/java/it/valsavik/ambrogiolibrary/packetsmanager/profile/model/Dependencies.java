package it.valsavik.ambrogiolibrary.packetsmanager.profile.model;

/**
 * One image a robot's firmware package needs on one of its boards (boot loader, GSM, connect
 * module...): the program id and revision the board runs once it is written, the hardware revision
 * the image is for (null: any), and the file, relative to the firmware folder.
 */
public class Dependencies {
    private final String device;
    private final int programId;
    private final Integer revision;
    public final Integer hardware;
    private final String path;

    public Dependencies(String device, int programId, Integer revision, Integer hardware, String path) {
        this.device = device;
        this.programId = programId;
        this.revision = revision;
        this.hardware = hardware;
        this.path = path;
    }

    public String getDevice() {
        return device;
    }

    public int getProgramId() {
        return programId;
    }

    public Integer getRevision() {
        return revision;
    }

    public String getPath() {
        return path;
    }
}
