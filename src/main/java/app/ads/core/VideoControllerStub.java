/*
 * Server side of a Binder interface for controlling video playback. asInterface turns a binder
 * into a VideoController. dispatchTransaction decodes an incoming transaction code into a call on
 * one of the abstract controller methods and writes the result into the reply parcel. Codes 1 to
 * 13 are handled; any other code returns false.
 */
package app.ads.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class VideoControllerStub extends BinderBase implements VideoController {
   /**
    * Returns null for a null binder, and the local object when queryLocalInterface finds one that
    * implements VideoController. Otherwise it returns a proxy that forwards calls over the binder.
    */
   public static VideoController asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
         return (VideoController)(localInterface instanceof VideoController ? (VideoController)localInterface : new VideoControllerProxy(binder));
      }
   }

   /**
    * The descriptor given to the base class must match the one asInterface queries.
    */
   public VideoControllerStub() {
      super("com.google.android.gms.ads.internal.client.IVideoController");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      VideoLifecycleCallbacks callbacks;
      VideoLifecycleCallbacks currentCallbacks;
      boolean flag;
      int intValue;
      // Each handled case writes the no-exception marker before any return value, since the caller
      // reads the exception header first; booleans travel as int 1 or 0.
      switch(code) {
      case 1:
         this.play();
         reply.writeNoException();
         break;
      case 2:
         this.pause();
         reply.writeNoException();
         break;
      case 3:
         ClassLoader setMutedLoader = ParcelUtils.classLoader;
         // Any non-zero int means muted.
         intValue = data.readInt();
         flag = false;
         if (intValue != 0) {
            flag = true;
         }

         this.setMuted(flag);
         reply.writeNoException();
         break;
      case 4:
         flag = this.isMuted();
         reply.writeNoException();
         ClassLoader mutedLoader = ParcelUtils.classLoader;
         reply.writeInt(flag ? 1 : 0);
         break;
      case 5:
         intValue = this.getPlaybackPosition();
         reply.writeNoException();
         reply.writeInt(intValue);
         break;
      case 6:
         float currentTime = this.getCurrentTime();
         reply.writeNoException();
         reply.writeFloat(currentTime);
         break;
      case 7:
         float duration = this.getDuration();
         reply.writeNoException();
         reply.writeFloat(duration);
         break;
      case 8:
         IBinder callbackBinder = data.readStrongBinder();
         // A null binder clears the callbacks; otherwise they are resolved the same way
         // asInterface resolves the controller, as the local object or a proxy.
         if (callbackBinder == null) {
            callbacks = null;
         } else {
            IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            if (callbackInterface instanceof VideoLifecycleCallbacks) {
               callbacks = (VideoLifecycleCallbacks)callbackInterface;
            } else {
               callbacks = new VideoLifecycleCallbacksProxy(callbackBinder);
            }
         }

         this.setLifecycleCallbacks(callbacks);
         reply.writeNoException();
         break;
      case 9:
         float aspectRatio = this.getAspectRatio();
         reply.writeNoException();
         reply.writeFloat(aspectRatio);
         break;
      case 10:
         boolean customControlsEnabled = this.isCustomControlsEnabled();
         reply.writeNoException();
         ClassLoader customControlsLoader = ParcelUtils.classLoader;
         reply.writeInt(customControlsEnabled ? 1 : 0);
         break;
      case 11:
         currentCallbacks = this.getLifecycleCallbacks();
         reply.writeNoException();
         callbacks = currentCallbacks;
         // The current callbacks are written as an interface binder via
         // ParcelUtils.writeInterface.
         ParcelUtils.writeInterface(reply, callbacks);
         break;
      case 12:
         boolean clickToExpandEnabled = this.isClickToExpandEnabled();
         reply.writeNoException();
         ClassLoader clickToExpandLoader = ParcelUtils.classLoader;
         reply.writeInt(clickToExpandEnabled ? 1 : 0);
         break;
      case 13:
         this.stop();
         reply.writeNoException();
         break;
      // Returning false tells the caller that the code was not handled here.
      default:
         return false;
      }

      return true;
   }
}
