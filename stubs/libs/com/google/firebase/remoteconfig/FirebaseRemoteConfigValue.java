// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// Maven registry): the value of one parameter.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
