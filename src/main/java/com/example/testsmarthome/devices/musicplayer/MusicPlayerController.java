/*
 * Exposes a music player under /music-player that holds a play state and a volume from 0 to 100,
 * starting DISABLED at 50. Choosing a playlist sets the matching playing state and turn-off
 * returns to DISABLED. Volume moves in steps of 10 and only changes while the player is not
 * DISABLED. Every endpoint logs first and throws DeviceException when the state is ERROR.
 */
package com.example.testsmarthome.devices.musicplayer;

import com.example.testsmarthome.devices.basedevice.BaseDeviceController;
import com.example.testsmarthome.devices.exceptions.DeviceException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/music-player")
public class MusicPlayerController extends BaseDeviceController {

    private Integer volumeLevel;

    public MusicPlayerController() {
        this.currentState = MusicPlayerState.DISABLED;
        this.volumeLevel = 50;
    }

    @GetMapping("/turn-off")
    public void turnOff() throws InterruptedException {
        log("turn off");
        if (currentState == MusicPlayerState.ERROR) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        currentState = MusicPlayerState.DISABLED;
    }

    @GetMapping("/set-playlist/{playlist}")
    public void setPlaylist(@PathVariable("playlist") MusicPlayerPlaylist playlist) throws InterruptedException {
        log("set playlist " + playlist);
        if (currentState == MusicPlayerState.ERROR) {
            throw new DeviceException();
        }
        if (playlist == MusicPlayerPlaylist.POP) {
            currentState = MusicPlayerState.PLAYING_POP;
        } else if (playlist == MusicPlayerPlaylist.ROCK) {
            currentState = MusicPlayerState.PLAYING_ROCK;
        } else if (playlist == MusicPlayerPlaylist.RELAX) {
            currentState = MusicPlayerState.PLAYING_RELAX_MUSIC;
        }
        Thread.sleep(1000);
    }

    @GetMapping("/turn-up-volume")
    public void turnUpVolume() throws InterruptedException {
        log("turn up volume");
        if (currentState == MusicPlayerState.ERROR || currentState == MusicPlayerState.DISABLED) {
            throw new DeviceException();
        }
        // The state check and wait run unlocked, and only the read-modify-write of the volume is
        // locked, so two concurrent steps both apply.
        Thread.sleep(1000);
        synchronized (this) {
            volumeLevel = volumeLevel + 10;
            // Clamped at the top: from 95, a step gives 105, which is stored as 100.
            if (volumeLevel > 100) {
                volumeLevel = 100;
            }
        }
    }

    @GetMapping("/turn-down-volume")
    public void turnDownVolume() throws InterruptedException {
        log("turn down volume");
        if (currentState == MusicPlayerState.ERROR || currentState == MusicPlayerState.DISABLED) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        synchronized (this) {
            volumeLevel = volumeLevel - 10;
            // Clamped at the bottom: from 5, a step gives -5, which is stored as 0.
            if (volumeLevel < 0) {
                volumeLevel = 0;
            }
        }
    }
}
