/*
 * Prints, from a JVM test, the four answers StoreSource gives once an app-store package is
 * recorded as both initiator and installer of the running package. It asserts nothing, so it shows
 * the output rather than checking it.
 */
package com.velbetec.storesource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInstaller;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Unity's part: a store installs the game, its activity starts, a C# script asks.
@RunWith(RobolectricTestRunner.class)
public class StoreSourceExample
{
	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Arguments run package, initiator, two nulls around the originator, installer, one null
		// and source, so the originating name is left unset here.
		shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.android.vending", null,
				null, "com.android.vending", null, PackageInstaller.PACKAGE_SOURCE_STORE);
		// StoreSource finds the activity through this static field, so it must be set before any
		// getter runs.
		UnityPlayer.currentActivity = activity;
		System.out.println("Installing package: " + StoreSource.GetInstallingPackageName());
		System.out.println("Initiating package: " + StoreSource.GetInitiatingPackageName());
		System.out.println("Originating package: " + StoreSource.GetOriginatingPackageName());
		System.out.println("Package source: " + StoreSource.GetPackageSource());
	}
}
