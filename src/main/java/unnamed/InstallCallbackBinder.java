package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallCallbackBinder extends BinderBase {
    public final UpdateInstaller installer;
    public final UpdateInstaller owner;
    public final SsidBuilder logger;
    public final TaskCompletionSource taskSource;

    public InstallCallbackBinder(UpdateInstaller owner, TaskCompletionSource taskSource, String name) {
        super();
        this.installer = owner;
        SsidBuilder logger = new SsidBuilder("OnRequestInstallCallback");
        this.owner = owner;
        // Registers this object under the update-service callback interface descriptor.
        this.attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = logger;
        this.taskSource = taskSource;
    }
}
