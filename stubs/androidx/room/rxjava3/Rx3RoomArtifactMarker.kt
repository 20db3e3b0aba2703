// Stand-in for androidx.room:room-rxjava3 (not served by any registry here): the marker class
// room-compiler looks for before it accepts RxJava 3 return types in DAOs.
package androidx.room.rxjava3

class Rx3RoomArtifactMarker private constructor()
