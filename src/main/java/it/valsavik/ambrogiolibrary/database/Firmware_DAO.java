package it.valsavik.ambrogiolibrary.database;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A robot's firmware package as the profile database gives it: the main image (path, revision, the
 * config version it carries), what the package allows (e.g. "update"), the model it is for, and
 * the images of the other boards it needs.
 */
public class Firmware_DAO {
    private final String path;
    private final int revision;
    private final int config;
    private String description;
    private String image;
    private String model;
    private String modelType;
    private final Set<String> actions = new HashSet<>();
    /** (image, the mower program id it is limited to, or null) */
    private final List<Object[]> dependencies = new ArrayList<>();

    public Firmware_DAO(String path, int revision, int config) {
        this.path = path;
        this.revision = revision;
        this.config = config;
    }

    public Firmware_DAO(String path, int revision, int config, String description, String image,
                        String model, String modelType, Collection<String> actions) {
        this(path, revision, config);
        this.description = description;
        this.image = image;
        this.model = model;
        this.modelType = modelType;
        if (actions != null) {
            this.actions.addAll(actions);
        }
    }

    /** forProgramId: the mower program id the image is limited to, or null for every one. */
    public void addDependency(Dependencies dependency, Integer forProgramId) {
        dependencies.add(new Object[]{dependency, forProgramId});
    }

    public String getPath() {
        return path;
    }

    public int getRevision() {
        return revision;
    }

    public int getConfig() {
        return config;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public String getModelType() {
        return modelType;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    /** The images of device for a mower of programId, or null when there are none. */
    public Dependencies[] getDeviceFirmware(String device, int programId) {
        List<Dependencies> found = new ArrayList<>();
        for (Object[] entry : dependencies) {
            Dependencies d = (Dependencies) entry[0];
            Integer forProgramId = (Integer) entry[1];
            if (d.getDevice().equals(device) && (forProgramId == null || forProgramId == programId)) {
                found.add(d);
            }
        }
        return found.isEmpty() ? null : found.toArray(new Dependencies[0]);
    }
}
