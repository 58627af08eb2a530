// Stand-in for the Unity engine's UnityPlayer (classes.jar), which no registry serves:
// only the field that StoreSource reads. The game sets it to its running activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity currentActivity;
}
