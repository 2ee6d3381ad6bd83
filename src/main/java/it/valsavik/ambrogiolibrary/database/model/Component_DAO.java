package it.valsavik.ambrogiolibrary.database.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The components detected on a mower (each board: its type, program id, revision and serial), in
 * the form the garage keeps.
 */
public class Component_DAO {

    public static class Component {
        public final String type;
        public final int programId;
        public final int revision;
        public final String serial;

        public Component(String type, int programId, int revision, String serial) {
            this.type = type;
            this.programId = programId;
            this.revision = revision;
            this.serial = serial;
        }
    }

    private final List<Component> components = new ArrayList<>();

    public Component_DAO(List<Component> components) {
        if (components != null) {
            this.components.addAll(components);
        }
    }

    public List<Component> getComponents() {
        return components;
    }
}
