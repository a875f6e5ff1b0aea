// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// Maven registry): its Kotlin extensions (RemoteConfigKt); config[key] reads one parameter.
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
