// Stand-in for androidx.hilt:hilt-work, which no registry here serves: the WorkManager factory that
// builds each worker through the assisted factory Hilt bound for its class name. A worker with no
// such factory gets null, so WorkManager falls back to its default factory.
package androidx.hilt.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
  private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

  @Inject
  HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
    this.workerFactories = workerFactories;
  }

  @Nullable
  @Override
  public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
      @NonNull WorkerParameters workerParameters) {
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = workerFactories.get(workerClassName);
    return factory == null ? null : factory.get().create(appContext, workerParameters);
  }
}
