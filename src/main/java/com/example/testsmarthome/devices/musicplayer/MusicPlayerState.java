/*
 * Player states; each PLAYING value is set by one playlist, and DISABLED blocks volume changes.
 */
package com.example.testsmarthome.devices.musicplayer;

import com.example.testsmarthome.devices.basedevice.DeviceState;

enum MusicPlayerState implements DeviceState {
    DISABLED,
    PLAYING_RELAX_MUSIC,
    PLAYING_ROCK,
    PLAYING_POP,
    ERROR
}
