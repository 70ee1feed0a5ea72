/*
 * Completes a task with an auth token once a persisted installation reaches a usable registered
 * state. onException fails the task and returns true. onStateReceived returns false, leaving the
 * task open, for an entry that is not REGISTERED or that isFailed flags. Otherwise it sets a
 * TokenResult built from the entry and returns true.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

public final class InstallationTokenListener implements RegistrationCallback {

  public final InstallationUtils persistedInstallation;
  public final TaskCompletionSource<TokenResult> taskCompletionSource;

  public InstallationTokenListener(
      InstallationUtils persistedInstallation,
      TaskCompletionSource<TokenResult> taskCompletionSource) {
    this.persistedInstallation = persistedInstallation;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public boolean onException(Exception e) {
    // trySetException does nothing if the task already has an outcome, so an exception that
    // arrives after a result is dropped rather than thrown.
    taskCompletionSource.trySetException(e);
    return true;
  }

  @Override
  public boolean onStateReceived(InstallationEntry installationEntry) {
    if (installationEntry.registrationStatus != PersistedInstallation$RegistrationStatus.REGISTERED) {
      return false;
    }
    if (persistedInstallation.isFailed(installationEntry)) {
      return false;
    }
    String token = installationEntry.token;
    if (token == null) {
      // A registered entry must carry a token; a null token throws here instead of completing the
      // task.
      throw new NullPointerException("Null token");
    }
    // Unlike trySetException, setResult throws if the task already has an outcome. The TokenResult
    // takes the expiry, the token and the creation time in seconds, in that order.
    taskCompletionSource.setResult(
        new TokenResult(
            installationEntry.expiresInSecs,
            token,
            installationEntry.tokenCreationEpochInSecs));
    return true;
  }
}
