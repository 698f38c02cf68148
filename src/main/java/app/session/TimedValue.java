/*
 * Holds an int version and a Date in final fields; getDate returns that same Date object, not a
 * copy.
 */
package app.session;

import java.util.Date;

public final class TimedValue {
    public final int version;
    public final Date date;

    public TimedValue(int version, Date date, int marker) {
        this.version = version;
        this.date = date;
    }

    public final Date getDate() {
        return this.date;
    }
}
