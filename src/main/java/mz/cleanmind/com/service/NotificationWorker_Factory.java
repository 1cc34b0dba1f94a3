/*
 * Supplies NotificationWorker objects from a context and worker parameters; get and the static
 * newInstance both reach the same two-argument constructor, and create returns one shared factory.
 */
package mz.cleanmind.com.service;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NotificationWorker_Factory {
  public NotificationWorker_Factory() {
  }

  public NotificationWorker get(Context ctx, WorkerParameters params) {
    return newInstance(ctx, params);
  }

  public static NotificationWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationWorker newInstance(Context ctx, WorkerParameters params) {
    return new NotificationWorker(ctx, params);
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on first use of create, and class initialization makes
   * that happen once without locking.
   */
  private static final class InstanceHolder {
    private static final NotificationWorker_Factory INSTANCE = new NotificationWorker_Factory();
  }
}
