package mz.cleanmind.com.di;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import mz.cleanmind.com.R;
import mz.cleanmind.com.core.data.network.api.NetworkAPI;
import mz.cleanmind.com.core.utils.RemoteConfigUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Firebase services, Google One Tap and the payment API. Written in Java so that Dagger, which
 * runs on javac here, generates its factories.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  /** Qualifies the One Tap request for accounts that already signed in to the app. */
  public static final String SIGN_IN_REQUEST = "signInRequest";

  /** Qualifies the One Tap request that offers every Google account on the device. */
  public static final String SIGN_UP_REQUEST = "signUpRequest";

  /** The Firestore collection of the users' documents. */
  public static final String USERS = "users";

  private AppModule() {
  }

  @Provides
  static Context provideContext(Application application) {
    return application;
  }

  @Provides
  @Singleton
  static FirebaseAuth provideFirebaseAuth() {
    return FirebaseAuth.getInstance();
  }

  @Provides
  @Singleton
  static FirebaseFirestore provideFirebaseFirestore() {
    return FirebaseFirestore.getInstance();
  }

  /** The users collection: one document per user, under the user's uid. */
  @Provides
  @Singleton
  static CollectionReference provideUsersRef(FirebaseFirestore firestore) {
    return firestore.collection(USERS);
  }

  @Provides
  @Singleton
  static FirebaseMessaging provideFirebaseMessaging() {
    return FirebaseMessaging.getInstance();
  }

  @Provides
  @Singleton
  static SignInClient provideOneTapClient(Application application) {
    return Identity.getSignInClient(application);
  }

  @Provides
  @Singleton
  @Named(SIGN_IN_REQUEST)
  static BeginSignInRequest provideSignInRequest(Application application) {
    return googleSignInRequest(application, true);
  }

  @Provides
  @Singleton
  @Named(SIGN_UP_REQUEST)
  static BeginSignInRequest provideSignUpRequest(Application application) {
    return googleSignInRequest(application, false);
  }

  private static BeginSignInRequest googleSignInRequest(Application application, boolean authorizedAccountsOnly) {
    return BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
            .setSupported(true)
            .setServerClientId(application.getString(R.string.web_client_id))
            .setFilterByAuthorizedAccounts(authorizedAccountsOnly)
            .build())
        .build();
  }

  /** Built on first use, after App.onCreate has read the remote config, so the base URL is set. */
  @Provides
  @Singleton
  static NetworkAPI provideNetworkAPI() {
    return new Retrofit.Builder()
        .baseUrl(RemoteConfigUtils.INSTANCE.getApiBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(NetworkAPI.class);
  }
}
