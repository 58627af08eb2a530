/*
 * Checks StoreSource's getters against install data faked through Robolectric's package-manager
 * shadow, at API levels forced by overwriting Build.VERSION.SDK_INT. Each test hands an activity
 * to UnityPlayer.currentActivity, fakes data, then asserts. With no activity, every getter is
 * expected to answer null or 0.
 */
package com.velbetec.storesource;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StoreSourceTest
{
	/**
	 * Must run before faking install data, since that data is keyed to this activity's package
	 * name.
	 */
	private Activity handOver()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		return activity;
	}

	@Test
	public void readsInstallSourceFromApi30()
	{
		Activity activity = handOver();
		shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.initiator", null,
				"com.origin", "com.android.vending", null, PackageInstaller.PACKAGE_SOURCE_STORE);
		assertEquals("com.android.vending", StoreSource.GetInstallingPackageName());
		assertEquals("com.initiator", StoreSource.GetInitiatingPackageName());
		assertEquals("com.origin", StoreSource.GetOriginatingPackageName());
		assertEquals(PackageInstaller.PACKAGE_SOURCE_STORE, StoreSource.GetPackageSource());
		// The faked data still says store, so the 0 expected at API 32 comes from the version
		// check, not from missing data.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
		assertEquals(0, StoreSource.GetPackageSource());
	}

	@Test
	public void readsInstallerBelowApi30()
	{
		Activity activity = handOver();
		activity.getPackageManager().setInstallerPackageName(activity.getPackageName(), "com.android.vending");
		// At API 29 only the plain installer name is expected; the other two names come back null.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
		assertEquals("com.android.vending", StoreSource.GetInstallingPackageName());
		assertNull(StoreSource.GetInitiatingPackageName());
		assertNull(StoreSource.GetOriginatingPackageName());
	}

	@Test
	public void answersNothingWithoutActivity()
	{
		// Cleared explicitly so the result does not hang on an activity another test left in the
		// static field.
		UnityPlayer.currentActivity = null;
		assertNull(StoreSource.GetInstallingPackageName());
		assertNull(StoreSource.GetInitiatingPackageName());
		assertNull(StoreSource.GetOriginatingPackageName());
		assertEquals(0, StoreSource.GetPackageSource());
	}
}
