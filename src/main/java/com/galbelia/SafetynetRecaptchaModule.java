package com.galbelia;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;


@ReactModule(name = SafetynetRecaptchaModule.NAME)
public class SafetynetRecaptchaModule extends ReactContextBaseJavaModule {
  public static final String NAME = "SafetynetRecaptcha";

  public SafetynetRecaptchaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }


  @ReactMethod
  public void open(String siteKey, Promise promise) {
    SafetyNetClient client = SafetyNet.getClient(getReactApplicationContext());
    Task<SafetyNetApi.RecaptchaTokenResponse> task = client.verifyWithRecaptcha(siteKey);
    Executor executor = Runnable::run;
    task.addOnSuccessListener(
      executor,
      new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
        @Override
        public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
          String userResponseToken = response.getTokenResult();
          Log.d("SafetynetRecaptcha", "userResponseToken received");
          if (!userResponseToken.isEmpty()) {
            promise.resolve(userResponseToken);
          }
        }
      });


    task.addOnFailureListener(
      executor,
      new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {

          if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            Log.d("SafetynetRecaptcha", "Error: " +
              CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
          } else {
            Log.d("SafetynetRecaptcha", "Error: " + e.getMessage());
          }

          promise.reject(e);
        }
      });
  }


}
