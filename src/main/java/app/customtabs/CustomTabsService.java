/*
 * Declares the client side of a Binder interface whose proxy turns two calls into Parcel
 * transactions on a remote IBinder: starting a session with a callback binder, and warming up.
 * Both proxy calls write the interface token and their argument, then transact with a fixed code.
 * They then rethrow any exception the reply carries and read a nonzero int as true.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import session.SessionCallback;

public interface CustomTabsService extends IInterface {
	public static abstract class Stub extends Binder implements CustomTabsService {
		public static final int FLAGS_NONE = 0;

		
		public static final class Proxy implements CustomTabsService {

			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final boolean newSession(SessionCallback callback) {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				boolean onResult = false;
				try {
					obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					obtain.writeStrongBinder(callback);
					// The code must match the one the remote side dispatches for this call; flags
					// 0 makes the call block until the reply is written.
					remote.transact(3, obtain, obtain2, 0);
					obtain2.readException();
					int returnInt = obtain2.readInt();
					if (returnInt != 0)
						onResult = true;
				} catch (RemoteException e) {
					// RemoteException is checked and the interface method declares none, so
					// sneakyThrow lets it escape unwrapped.
					throw sneakyThrow(e);
				} finally {
					// Both parcels return to the pool on every path, including when the
					// transaction throws.
					obtain2.recycle();
					obtain.recycle();
				}
				return onResult;
			}

			@Override
			public final boolean warmup() {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				boolean onResult = false;
				try {
					obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
					// Warmup carries a single long of flags, always zero here.
					obtain.writeLong(FLAGS_NONE);
					remote.transact(2, obtain, obtain2, 0);
					obtain2.readException();
					int returnInt = obtain2.readInt();
					if (returnInt != 0)
						onResult = true;
				} catch (RemoteException e) {
					throw sneakyThrow(e);
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
				return onResult;
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}

			// rethrows a checked exception without declaring it
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	boolean newSession(SessionCallback callback);

	boolean warmup();
}
