/*
 * Supplies a log tag equal to this class's simple name.
 */
package app.core;

public abstract class LogTags {

    public static final String tag = LogTags.class.getSimpleName();

}
