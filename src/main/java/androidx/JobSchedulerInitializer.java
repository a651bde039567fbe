/*
 * Returns whatever the wrapped scheduler provider gives; the context provider is stored but get
 * does not use it.
 */
package androidx;

import android.content.Context;

public record JobSchedulerInitializer(Provider<JobScheduler> jobSchedulerProvider, Provider<Context> contextProvider)
        implements Provider<JobScheduler> {

    @Override
    public JobScheduler get() {
        return jobSchedulerProvider.get();
    }
}
