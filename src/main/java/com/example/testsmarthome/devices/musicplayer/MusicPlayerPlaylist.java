/*
 * Playlist names accepted in the set-playlist path, each mapped to one playing state.
 */
package com.example.testsmarthome.devices.musicplayer;

public enum MusicPlayerPlaylist {
    ROCK,
    POP,
    RELAX
}
