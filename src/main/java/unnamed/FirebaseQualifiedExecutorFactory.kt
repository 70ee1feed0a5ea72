package unnamed

import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background

// Firebase components factory of a qualified executor (library internal), moved out of AppSupportUtils.
class FirebaseQualifiedExecutorFactory : ComponentFactory {
    override fun provideExecutor(container: ComponentResolver): Any {
        return ExecutorHolder((container.resolve(QualifiedKey(Background::class.java, Executor::class.java)) as Executor))
    }
}
