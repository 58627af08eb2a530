/*
 * Reports which package installed this app and where the install came from, using the
 * PackageManager of the current Unity activity. Each static method works on its own and swallows
 * any exception, so a failed or unsupported lookup returns null, or 0 for the package source,
 * instead of throwing to the caller.
 */
package com.velbetec.storesource;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

public abstract class StoreSource {

	/**
	 * Returns the installer's package name. On API 30+ it reads InstallSourceInfo; below that it
	 * uses the older PackageManager call, so it gives a value on more Android versions than the
	 * other name getters.
	 */
	public static String GetInstallingPackageName()
	{
		String ret = null;
		try
		{
			// If no activity is set, the resulting NullPointerException is caught and null is
			// returned.
			Context context = UnityPlayer.currentActivity;
			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
			{
				InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(packageName);
				if(installSourceInfo!=null)
				{
					ret = installSourceInfo.getInstallingPackageName();
				}
			}
			else
			{
                ret = packageManager.getInstallerPackageName(packageName);
			}
		}
		catch (Exception e)
		{
			// Lookup failed; return null.
		}
		return ret;
	}

	/**
	 * Returns the package that requested the install, or null below API 30.
	 */
	public static String GetInitiatingPackageName()
	{
		String ret = null;
		try
		{
			Context context = UnityPlayer.currentActivity;
			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			// Only available through InstallSourceInfo (API 30+).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
			{
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(packageName);
                if(installSourceInfo!=null)
                {
                    ret = installSourceInfo.getInitiatingPackageName();
                }
			}
		}
		catch (Exception e)
		{
			// Lookup failed; return null.
		}
		return ret;
	}
	
	/**
	 * Returns the package recorded as the install's origin, or null below API 30.
	 */
	public static String GetOriginatingPackageName()
	{
		String ret = null;
		try
		{
			Context context = UnityPlayer.currentActivity;
			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			// Only available through InstallSourceInfo (API 30+).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
			{
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(packageName);
                if(installSourceInfo!=null)
                {
                    ret = installSourceInfo.getOriginatingPackageName();
                }
			}
		}
		catch (Exception e)
		{
			// Lookup failed; return null.
		}
		return ret;
	}
	
	/**
	 * Returns InstallSourceInfo's package-source code, which exists only on API 33+. Earlier
	 * versions and failures give 0, the same value as PACKAGE_SOURCE_UNSPECIFIED.
	 */
	public static int GetPackageSource()
	{
		int ret = 0;
		try
		{
			Context context = UnityPlayer.currentActivity;
			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(packageName);
                if(installSourceInfo!=null)
                {
                    ret = installSourceInfo.getPackageSource();
                }
			}
		}
		catch (Exception e)
		{
			// Lookup failed; return 0.
		}
		return ret;
	}
	
}
