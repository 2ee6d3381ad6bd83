package selrovik.zaldetec.com.remote20.arch.room.entities;

import java.util.Date;

/**
 * Plain holder that ties a fleet id and name to one robotId and a timestamp.
 */
public class Fleet {

    public int fleetId;

    public String name;
    public String robotId;

    public Date timestamp;

}
