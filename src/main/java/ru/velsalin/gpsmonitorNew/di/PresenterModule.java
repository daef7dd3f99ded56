/*
 * Supplies the data repository, per-use subscription containers and the Firebase instance-ID
 * object, and includes AppModule for app-level bindings.
 */
package ru.velsalin.gpsmonitorNew.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Model;

import rx.subscriptions.CompositeSubscription;

@Module(includes = {AppModule.class})
public class PresenterModule {

    @Provides
    @Singleton

    public IModel provideDataRepository() {
        return new Model();
    }

    // Unscoped, so each injection point receives a separate CompositeSubscription. Clearing one
    // holder leaves the subscriptions of other holders untouched.
    @Provides
    public CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Provides
    public FirebaseInstanceId providesFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

}
