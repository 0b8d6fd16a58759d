/*
 * Runnable that sends a user property to the measurement service through a ServiceBridge, or logs
 * an error and drops it when the bridge holds no service.
 */
package app.events;

import common.Validation;

// Sends a user property through the bound service, or logs that it was discarded
public final class ServiceCallTask implements Runnable {
      public final ServiceBridge service;
      public final AppMetadata request;
      public final boolean notifyOnly;
      public final UserAttribute property;

      @Override
      public final void run() {

            ServiceBridge bridge = this.service;
            MeasurementServiceApi api = bridge.serviceApi;
            // With no service bound the data is lost rather than queued, and onCallFinished is not
            // called on this path.
            if (api == null) {
                  AppMeasurementImpl measurement = (AppMeasurementImpl) bridge.host;
                  Logger logger = measurement.logger;
                  AppMeasurementImpl.checkComponent(logger);
                  logger.error.log("Discarding data. Failed to set user property");
                  return;
            }

            AppMetadata request = this.request;
            Validation.checkNotNull(request);
            // When notifyOnly is true, null goes to dispatch in place of the property.
            bridge.dispatch(api, notifyOnly ? null : property, request);
            bridge.onCallFinished();
      }

      public ServiceCallTask(ServiceBridge bridge, AppMetadata request, boolean notifyOnly, UserAttribute property) {
            this.service = bridge;
            this.request = request;
            this.notifyOnly = notifyOnly;
            this.property = property;
      }
}
