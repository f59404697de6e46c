/*
 * Base activity that wires dependency injection into MainActivity through an
 * ActivityComponentManager, and records coverage probes as it runs. Each constructor registers a
 * ContextListener, whose callback runs inject() once the activity context is available. inject()
 * asks the lazily built component manager for its component, which then sets MainActivity's
 * fields. onCreate sets up the manager's SavedStateHandle holders and onDestroy clears them, and
 * the default ViewModel factory is wrapped so it can draw on the same component. Every method
 * first fetches the shared probe array from Hilt_MainActivityProbes and flags the index of each
 * point it reaches.
 */
package network.columba.app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by getActivityComponentManager. It is volatile so that a thread which
   * sees it non-null also sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later inject() call returns without injecting again.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();
    probes[0] = true;
    probes[1] = true;
    // Registering the listener in both constructors, before any lifecycle callback, lets injection
    // run as soon as ComponentActivity reports a context, so fields are set by the time
    // super.onCreate returns to the subclass.
    _initHiltInternal();
    probes[2] = true;
  }

  Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();
    probes[3] = true;
    probes[4] = true;
    _initHiltInternal();
    probes[5] = true;
  }

  private void _initHiltInternal() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    addOnContextAvailableListener(new ContextListener(this));
    probes[6] = true;
  }

  // Injects the activity as soon as a context is available.
  static class ContextListener implements OnContextAvailableListener {
    final Hilt_MainActivity activity;

    ContextListener(final Hilt_MainActivity activity) {
      boolean[] probes = (boolean[]) Hilt_MainActivityContextListenerProbes.get();
      this.activity = activity;
      probes[0] = true;
    }

    @Override
    public void onContextAvailable(Context context) {
      boolean[] probes = (boolean[]) Hilt_MainActivityContextListenerProbes.get();

      // inject() ignores repeat calls, so another context dispatch injects nothing.
      activity.inject();
      probes[1] = true;
    }

    public static boolean[] $jacocoInit(java.lang.Object $this, java.lang.String className, java.lang.Class probeClass) {
      // Two flags: index 0 marks construction and index 1 marks a callback.
      return Offline.getProbes(8812032715010123318L, "network/columba/app/Hilt_MainActivity$1", 2);
    }
  }

  private void initSavedStateHandleHolders() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    getActivityComponentManager().initSavedStateHandleHolders();
    probes[7] = true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    super.onCreate(savedInstanceState);
    probes[8] = true;
    // getActivityComponentManager builds the manager here if injection has not already done so.
    initSavedStateHandleHolders();
    probes[9] = true;
  }

  @Override
  protected void onDestroy() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    super.onDestroy();
    probes[10] = true;
    // destroys SavedStateHandleHolders instances if an activity is destroyed
    getActivityComponentManager().clearSavedStateHandleHolders();
    probes[11] = true;
  }

  @Override
  public final Object generatedComponent() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    Object $result = getActivityComponentManager().generatedComponent();
    probes[12] = true;
    return $result;
  }

  protected ActivityComponentManager createComponentManager() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    // Protected so a subclass can supply a different manager. getActivityComponentManager calls it
    // only while the field is still null, inside the lock.
    ActivityComponentManager $result = new ActivityComponentManager(this);
    probes[13] = true;
    return $result;
  }

  @Override
  public GeneratedComponentManager componentManager() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    ActivityComponentManager $result = getActivityComponentManager();
    probes[27] = true;
    return $result;
  }

  public final ActivityComponentManager getActivityComponentManager() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check under componentManagerLock stops two threads from both creating one. Probe 14
    // marks the fast path, 16 a lost race, 17 and 18 a creation, and 20 an exception leaving the
    // block.
    if (componentManager == null) {
      try {
        synchronized (componentManagerLock) {
          probes[15] = true;
          if (componentManager == null) {
            probes[17] = true;
            componentManager = createComponentManager();
            probes[18] = true;
          } else {
            probes[16] = true;
          }
        }
      } catch (Throwable e) {
        probes[20] = true;
        throw e;
      }
      probes[19] = true;
    } else {
      probes[14] = true;
    }
    // Reading the volatile field once into a local returns exactly the instance just checked or
    // set.
    ActivityComponentManager $result = componentManager;
    probes[21] = true;
    return $result;
  }

  protected void inject() {
    boolean[] probes = (boolean[]) Hilt_MainActivityProbes.get();

    if (injected) {
      probes[22] = true;
      probes[25] = true;
      return;
    }
    injected = true;
    // The component is cast to MainActivity_GeneratedInjector, and this activity to MainActivity,
    // so injectMainActivity can write the subclass's fields.
    probes[23] = true;
    ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    probes[24] = true;
    probes[25] = true;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    boolean probesArray[] = (boolean[]) Hilt_MainActivityProbes.get();
    // The factory from ComponentActivity is passed in as the delegate that
    // DefaultViewModelFactories builds its activity factory on.
    ViewModelProvider.Factory $result = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    probesArray[26] = true;
    return $result;
  }

  public static boolean[] $jacocoInit(java.lang.Object $this, java.lang.String className, java.lang.Class probeClass) {
    // Returns this class's probe array of 28 flags; indices 0 to 27 are the ones marked above.
    return Offline.getProbes(8679954639046953190L, "network/columba/app/Hilt_MainActivity", 28);
  }
}
