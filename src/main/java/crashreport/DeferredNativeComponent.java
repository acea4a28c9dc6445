package crashreport;

import android.util.Log;

import deferred.DeferredHolder;
import text.Strings;

import java.util.concurrent.atomic.AtomicReference;

import registry.DeferredRegistry;

import callback.DeferredCallback;

import provider.NativeSessionProvider;

import report.SessionInfo;

import session.OpenSessionRunnable;

public final class DeferredNativeComponent implements NativeComponent {
    public static final NativeSessionProvider NO_OP = new NativeSessionProvider(null);
    /**
     * Read with get on every call, so each call uses whichever delegate is present at that moment.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final DeferredHolder deferred;

    public DeferredNativeComponent(DeferredHolder deferred) {
        this.deferred = deferred;
        ((DeferredRegistry) deferred).whenAvailable(new DeferredCallback(this, 15));
    }

    public final NativeSessionProvider getSessionProvider(String sessionId) {
        NativeComponent sessionProvider = (NativeComponent) delegate.get();
        // Calls made before a delegate exists get the shared NO_OP provider, never null.
        return sessionProvider == null ? NO_OP : sessionProvider.getSessionProvider(sessionId);
    }

    public final boolean isAvailable() {
        NativeComponent sessionProvider = (NativeComponent) delegate.get();
        return sessionProvider != null && sessionProvider.isAvailable();
    }

    public final boolean hasSession(String sessionId) {
        NativeComponent sessionProvider = (NativeComponent) delegate.get();
        return sessionProvider != null && sessionProvider.hasSession(sessionId);
    }

    public final void openSession(String sessionId, String generator, long startedAt, SessionInfo sessionInfo) {
        // The string is built on every call, but it is logged only when verbose logging is enabled
        // for the tag.
        String concat = Strings.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", concat, null);
        }
        ((DeferredRegistry) deferred).whenAvailable(new OpenSessionRunnable(sessionId, generator, startedAt, sessionInfo, 3));
    }
}
