package it.valsavik.ambrogiolibrary.communication;

/**
 * A link to one robot, which it can set up, open, close and keep open.
 */
public interface IRobotClient {
    void initializeConnection();

    void connect();

    void disconnect();

    void autoReconnection(boolean enabled);
}
