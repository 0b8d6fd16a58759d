/*
 * Declares the calls a client makes on the remote measurement service: logging and uploading
 * events, reading, setting and clearing user properties and conditional user properties, app start
 * and session hooks, reset, and consent settings. Every method that returns a value declares
 * RemoteException and the void ones do not; most take an AppMetadata alongside their data.
 */
package app.events;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

// Remote interface of the measurement service
public interface MeasurementServiceApi extends IInterface {

      /**
       * Unlike most calls here it takes no AppMetadata, only a long and three strings.
       */
      void logEventWithTimestamp(long param, String paramString1, String paramString2, String paramString3);

      List fetchUserProperties(String paramString1, String paramString2, boolean paramBoolean, AppMetadata paramAppMetadata) throws RemoteException;

      void onAppStart(AppMetadata paramAppMetadata);

      void initializeAppMeasurement(AppMetadata paramAppMetadata);

      String getAppInstanceId(AppMetadata paramAppMetadata) throws RemoteException;

      byte[] getEventBytes(EventParams paramEventParams, String paramString) throws RemoteException;

      List getUserProperties(String paramString1, String paramString2, String paramString3, boolean paramBoolean) throws RemoteException;

      void uploadEvent(EventParams paramEventParams, AppMetadata paramAppMetadata);

      void setUserProperty(UserAttribute paramUserAttribute, AppMetadata paramAppMetadata);

      void clearConditionalUserProperty(ConditionalUserProperty paramConditionalUserProperty, AppMetadata paramAppMetadata);

      List getConditionalUserProperties(String paramString1, String paramString2, AppMetadata paramAppMetadata) throws RemoteException;

      void startSession(AppMetadata paramAppMetadata);

      void resetAnalyticsData(AppMetadata paramAppMetadata);

      List getConditionalUserPropertiesByApp(String packageNames, String appInstanceId, String userPropName) throws RemoteException;

      void setConsentSettings(Bundle paramBundle, AppMetadata paramAppMetadata);
}
