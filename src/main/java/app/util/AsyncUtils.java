/*
 * Collects unrelated static helpers: Guava future composition and waiting, fixed-point and
 * unsigned reads from a ByteBuffer, a lenient string formatter, Bundle read and write helpers,
 * view-ancestor walks for input hints and drawable elevation, and a 16-byte block doubling. The
 * catching and transform helpers each build a task, register it as a listener on the input future
 * through a wrapped executor, and return that task as the derived future. The class also
 * implements four callback interfaces with small stateless methods. A static initializer fills the
 * attribute arrays when the class loads.
 */
package app.util;

import config.AppConfig;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.common.util.concurrent.Uninterruptibles;

import measurement.FlagSet;

import executors.ExecutorWrappers;
import executors.IndexedRunnable;

import tracking.SnapshotSource;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;

import elevation.OverlayInfo;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import shape.ShadedDrawable;

import results.Handle;
import results.Provider;
import results.ResultHandler;

import app.util2.ListenerExecutor;
import app.util2.AsyncTransformTask;
import app.util2.TransformTask;
import app.util2.TaskCallable;
import app.util2.TimeAdjuster;
import app.util2.AsyncCatchingTask;
import app.util2.CatchingTask;
import app.util2.Releasable;
import app.util2.ListenerEntry;
import app.util2.TimeoutTask;
import app.util2.CallbackRunnable;
import app.util2.ItemConsumer;
import app.util2.FrozenList;
import app.util2.RunnableFutureTask;
import app.util2.FeatureFlags;
import app.util2.Generator;
import app.util2.CombinedFutures;
import app.util2.EventSink;
import app.util2.ReadyFuture;

/**
 * Holds no instance fields, so both shared instances and any new one behave identically.
 */
public final class AsyncUtils implements ResultHandler, SnapshotSource, TimeAdjuster, ItemConsumer {
	/**
	 * These arrays are assigned once in the static initializer at the end of the class; any code
	 * reading them by index depends on the order set there.
	 */
	public static final int[] COLOR_ATTRS;
	public static final int[] COLOR_OFFSET_ATTRS;
	public static final int[] EXTRA_ATTRS;
	public static final int[] FONT_ATTRS;
	public static final int[] GRADIENT_ATTRS;
	public static final Generator DEFAULT_GENERATOR = new Generator(5);

	public static final AsyncUtils INSTANCE = new AsyncUtils();
	public static final AsyncUtils ALTERNATE_INSTANCE = new AsyncUtils();

	/**
	 * Blocks without reacting to interrupts, then unwraps a failure's cause: an Error becomes
	 * ExecutionError, anything else UncheckedExecutionException.
	 */
	public static Object getUnchecked(ListenableFuture future) {
        try {
            return Uninterruptibles.getUninterruptibly(future);
        } catch (ExecutionException exception) {
            Throwable cause = exception.getCause();
            if (cause instanceof Error) {
                throw new ExecutionError((Error)cause);
            }
            throw new UncheckedExecutionException(cause);
        }
    }
	public static void addCallback(ListenableFuture futureRs, FutureCallback callbackR, Executor executor) {
        // Fails at registration time instead of later on the listener thread.
        Objects.requireNonNull(callbackR);
        futureRs.addListener(new CallbackRunnable(6, futureRs, callbackR), executor);
	}
	/**
	 * Returns a new treatment on each call: 0 gives rounded, 1 gives cut, and any other value
	 * falls back to rounded.
	 */
	public static CornerTreatment createFactory(int i) {

	     switch (i) {
	          case 0: return new RoundedCornerTreatment(); 
	          case 1: return new CutCornerTreatment();
	          default: return new RoundedCornerTreatment();
	     }
	}
	public static void applyHintText(View imageView, EditorInfo editorInfo, InputConnection inputConnection) {
        // Acts only when a connection exists and no hint is set yet, so an existing hint is never
        // overwritten.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks ancestors until a parent is no longer a View; the nearest WithHint ancestor
            // supplies the hint and ends the search.
            for (ViewParent object = imageView.getParent(); object instanceof View; object = object.getParent()) {
                if (!(object instanceof WithHint)) continue;
                editorInfo.hintText = ((WithHint)object).getHint();
                return;
            }
            return;
        }
    }
	public static void updateScrollOffset(View view, ShadedDrawable drawable) {
        OverlayInfo overlay = drawable.state.overlay;
        // Without an enabled overlay the ancestor walk is skipped entirely.
        boolean overlayEnabled = overlay != null && overlay.enabled;
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // Sums the elevation of every View ancestor, excluding the view's own.
            while (parent instanceof View) {
                View parentView = (View)parent;
                elevation += ViewCompat.getElevation(parentView);
                parent = parent.getParent();
            }
            ShadedDrawable.State state = drawable.state;
            // The drawable is updated only when the summed value changed, so repeated calls with a
            // stable hierarchy do nothing.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateElevation();
            }
        }
    }
	/**
	 * Reads four bytes big-endian, whatever the buffer's order, as a signed int divided by 2^30;
	 * 40 00 00 00 gives 1.0 and C0 00 00 00 gives -1.0.
	 */
	public static double readFixed32Double(ByteBuffer bb) {
		byte[] b = new byte[4];
		bb.get(b);
		return (double) ((b[0] << 24) & 0xFF000000 | ((b[1] << 16) & 0xFF0000) | ((b[2] << 8) & 0xFF00)
				| (b[3] & 0xFF)) / 1.073741824E09;
	}
	public static Object getBundleValue(Bundle bundle, String str, Class expectedTypeClazz, Object defaultValue) {
        Object value = bundle.get(str);
        // Covers both a missing key and a key stored with null.
        if (value == null) {
            return defaultValue;
        }
        // A subclass passes the check; for example an Integer stored where Long is expected fails
        // and throws.
        if (expectedTypeClazz.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, expectedTypeClazz.getCanonicalName(), value.getClass().getCanonicalName()}));
    }

	/**
	 * Same big-endian signed read with 16 fractional bits: 00 01 80 00 is 98304, and 98304 / 65536
	 * = 1.5.
	 */
	public static double readFixed16Double(ByteBuffer bb) {
        byte[] bytes = new byte[4];
        bb.get(bytes);
        return (double)(bytes[0] << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & 65280 | bytes[3] & 255) / 65536.0;
    }

    public static String lenientFormat(String template, Object ... args) {
        int argIndex = 0;
        int pos = 0;
        // Replaces each argument in the caller's array with its string form, so the array is
        // changed by this call.
        while (pos < args.length) {
            Object value = args[pos] == null ? "null" : AsyncUtils.lenientToString(args[pos]);
            args[pos] = value;
            ++pos;
        }
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        pos = 0;
        // Fills %s placeholders left to right; for "a %s b" with 1 and 2 the output is "a 1 b
        // [2]". Placeholders beyond the arguments stay literal.
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", pos);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, pos, placeholderStart);
            builder.append(args[argIndex]);
            pos = placeholderStart + 2;
            ++argIndex;
        }
        builder.append(template, pos, template.length());
        // Arguments with no placeholder are appended in brackets, separated by commas.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex++]);
            while (argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
    private static String lenientToString(Object obj) {
        try {
            return obj.toString();
        } catch (Exception e) {
            String objectToString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings",
                    "lenientToString", "Exception during lenientFormat for " + objectToString, e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
	public static void putValue(Bundle bundle, Object obj) {
        // Only Double and Long keep their numeric type; anything else, an Integer included, is
        // stored as its string, and a null value throws on toString.
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double)obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long)obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
	/**
	 * Shifts the 16-byte block left by one bit, carrying each byte's top bit into the previous
	 * byte.
	 */
	public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] ret = new byte[16];
        for (int i = 0; i < 16; i++) {
            ret[i] = (byte) ((((byte) (value[i] << 1)) & 0xFE));
            if (i < 15) {
                // The byte is sign-extended before the shift, so >> 7 gives -1 or 0, and masking
                // with 1 keeps only the carried bit.
                ret[i] |= (byte) ((value[i + 1] >> 7) & 0x001);
            }

        }
        // If the first byte's top bit was set, the shift yields -1, masked to 0x87, and that is
        // XORed into the last byte; otherwise it is 0 and nothing changes.
        ret[15] ^= ((byte) ((value[0] >> 7) & 0x87));
        return ret;
    }
	public static String nullToEmpty(String str) {
        return str == null ? "" : str;
	}
	public static CombinedFutures whenAllSucceed(List listR) {
        Objects.requireNonNull(listR);
        FrozenList futures = FrozenList.copyOf(listR);
        return new CombinedFutures(true, futures);
    }
	public static long readUInt32(ByteBuffer bb) {
		// getInt follows the buffer's byte order and advances it by four bytes.
		long l = bb.getInt();
		if (l < 0) {
			// Maps negative ints to their unsigned value: -1 becomes 4294967295.
			l += 1L << 32;
		}
		return l;
	}
	public static long readUInt64(ByteBuffer bb) {
		long high = readUInt32(bb);
		high <<= 32;
		// The high word shifted left by 32 goes negative when its top bit is set, meaning the
		// value cannot fit in a signed long.
		if (high < 0) {
			throw new RuntimeException(
					"I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
		}
		// The second call reads the next four bytes as the low word.
		return high + readUInt32(bb);
	}
	public static CatchingTask catching(ListenableFuture future1, Class cls, Function function, Executor executor) {
        CatchingTask task = new CatchingTask(future1, cls, function);
        // The task is both the listener that runs on completion and the future handed back.
        future1.addListener(task, ExecutorWrappers.wrap(executor, task));
        return task;
    }
	public static AsyncCatchingTask catchingAsync(ListenableFuture future1, Class cls, AsyncFunction function, Executor executor) {
        AsyncCatchingTask task = new AsyncCatchingTask(future1, cls, function);
        future1.addListener(task, ExecutorWrappers.wrap(executor, task));
        return task;
    }
	public static ReadyFuture immediateFuture(Object obj) {
        // A null result always maps to the one shared ready future rather than a new one.
        if (obj == null) {
            return ReadyFuture.NULL_FUTURE;
        }
        return new ReadyFuture(obj);
    }
	public static final Set singletonSet(EventSink element, ListenerExecutor attribute) {
		// The flag is read on every call, so the result follows its current value.
		return FeatureFlags.listenerFlag.get().booleanValue() ? Collections.singleton(new ListenerEntry(element, attribute))
				: Collections.emptySet();
	}
	public static RunnableFutureTask submitCallable(TaskCallable callableC, Executor executorFuture) {
        RunnableFutureTask task = new RunnableFutureTask(callableC);
        // Execution starts immediately; the returned task is the handle for its result.
        executorFuture.execute(task);
        return task;
    }
	public static TransformTask transform(ListenableFuture future1, Function function, Executor executor) {
        Objects.requireNonNull(function);
        TransformTask task = new TransformTask(future1, function);
        future1.addListener(task, ExecutorWrappers.wrap(executor, task));
        return task;
    }
	public static AsyncTransformTask transformAsync(ListenableFuture future1, AsyncFunction function, Executor executor) {
        Objects.requireNonNull(executor);
        AsyncTransformTask task = new AsyncTransformTask(future1, function);
        future1.addListener(task, ExecutorWrappers.wrap(executor, task));
        return task;
    }
	public static ListenableFuture withTimeout(ListenableFuture delegateFuture, long time, TimeUnit unit, ScheduledExecutorService service) {
        // An already finished future is returned as is, and no timer is scheduled.
        if (delegateFuture.isDone()) {
            return delegateFuture;
        }
        TimeoutTask timeoutFuture = new TimeoutTask(delegateFuture);
        // The same canceller is scheduled to fire after the timeout and also runs directly when
        // the delegate completes.
        IndexedRunnable canceller = new IndexedRunnable(4, timeoutFuture);
        // The scheduled handle is kept on the timeout future.
        timeoutFuture.timer = service.schedule(canceller, time, unit);
        delegateFuture.addListener(canceller, MoreExecutors.directExecutor());
        return timeoutFuture;
    }
	public static Object getDone(Future future) throws ExecutionException {
		// The message is built through lenientFormat, so a future whose toString throws still
		// yields a readable message.
		if (!future.isDone()) {
			throw new IllegalStateException(lenientFormat("Future was expected to be done: %s", future));
		}
		// Cannot block here because the future is done; a failed future still throws
		// ExecutionException.
		return Uninterruptibles.getUninterruptibly(future);
	}

	public AsyncUtils() {
	}

	/**
	 * The argument is ignored.
	 */
	public AsyncUtils(Object obj) {
	}

	@Override
	public void onSuccess(Handle handle) {
	}

	@Override
	public void onResult(Provider provider) {
		// Expects a String holding a decimal int; any other type, or text that does not parse,
		// throws and leaves the stored value unchanged.
		AppConfig.parsedValue = Integer.valueOf((String) provider.get());
	}

	@Override
	public void dispose(Object obj) {
		((Releasable) obj).release();
	}

	@Override
	public long passThrough(long j) {
		// Leaves the time unchanged.
		return j;
	}

	@Override
	public Object createSnapshot() {
		// Takes the supplier's current value at the moment of the call.
		return FlagSet.SUPPLIER.get().currentValue();
	}

	static {
		int[] attrs = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968628,
				2130969168};
		COLOR_ATTRS = attrs;
		attrs = new int[]{2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068};
		EXTRA_ATTRS = attrs;
		attrs = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
				android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969060, 2130969069, 2130969070,
				2130969071, 2130969782};
		FONT_ATTRS = attrs;
		attrs = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
				android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
				android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
				android.R.attr.endY};
		GRADIENT_ATTRS = attrs;
		attrs = new int[]{android.R.attr.color, android.R.attr.offset};
		COLOR_OFFSET_ATTRS = attrs;
	}
}
