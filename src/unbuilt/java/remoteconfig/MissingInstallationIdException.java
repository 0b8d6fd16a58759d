/*
 * Fetch failure whose fixed message reports a null installation id.
 */
package remoteconfig;

public final class MissingInstallationIdException extends FetchException {

  public MissingInstallationIdException() {
    super("Fetch failed: Firebase installation id is null.");
  }
}
