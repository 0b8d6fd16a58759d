/*
 * Base for fetch failures, created with no cause or with a message.
 */
package remoteconfig;

import errors.ErrorCause;

import exceptions.RemoteConfigException;

public abstract class FetchException extends RemoteConfigException {

  protected FetchException() {
    // The cast selects the ErrorCause overload.
    super((ErrorCause) null);
  }

  protected FetchException(String message) {
    super(message);
  }
}
