/*
 * Drives the smart-home devices end to end through a server on a random port, checking HTTP status
 * codes and the body each /state endpoint returns. Small helpers turn a GET into its numeric
 * status, read a device's state, and read the music player's private volume field by reflection.
 * The tests expect 200 for allowed transitions and 500 for a call made in the wrong state. The two
 * gate tests post a map as JSON and look for the bound record's toString in captured standard
 * output.
 */
package com.example.testsmarthome;

import static org.assertj.core.api.Assertions.assertThat;

import com.example.testsmarthome.devices.musicplayer.MusicPlayerController;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Calls each device over HTTP. The controllers keep their state for the whole context, so every
 * test starts a new one and holds in any order.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_EACH_TEST_METHOD)
@ExtendWith(OutputCaptureExtension.class)
class TestSmartHomeApplicationTests {

    /**
     * Already points at the random port, so the tests pass only paths.
     */
    @Autowired
    private TestRestTemplate rest;

    /**
     * The same bean that serves the requests, so reflection on it sees the live volume.
     */
    @Autowired
    private MusicPlayerController player;

    /**
     * TestRestTemplate returns 4xx and 5xx responses instead of throwing, so refusals come back
     * here as plain numbers such as 500.
     */
    private int get(String path) {
        return rest.getForEntity(path, String.class).getStatusCode().value();
    }

    /**
     * Returns the raw JSON body, so an enum state arrives quoted, which is why tests compare with
     * "\"READY\"" and not READY.
     */
    private String state(String prefix) {
        return rest.getForObject(prefix + "/state", String.class);
    }

    /**
     * Yields a boxed Integer, so isEqualTo(60) compares it with an autoboxed 60.
     */
    private Object volume() {
        return ReflectionTestUtils.getField(player, "volumeLevel");
    }

    @Test
    void coffeeMachineTurnsOnBrewsAndTurnsOff() throws InterruptedException {
        // A fresh context per test means the machine starts DISABLED here.
        assertThat(state("/coffee-machine")).isEqualTo("\"DISABLED\"");
        assertThat(get("/coffee-machine/turn-on")).isEqualTo(200);
        assertThat(state("/coffee-machine")).isEqualTo("\"READY\"");

        // The prepare request blocks until brewing ends, so it runs on another thread; the 500 ms
        // sleep assumes brewing lasts longer than that, letting the next check see ON_WORK
        // mid-brew.
        CompletableFuture<Integer> brewing = CompletableFuture.supplyAsync(() -> get("/coffee-machine/prepare/ESPRESSO"));
        Thread.sleep(500);
        assertThat(state("/coffee-machine")).isEqualTo("\"ON_WORK\"");
        // join waits for the brew request to finish; only then is the machine READY again.
        assertThat(brewing.join()).isEqualTo(200);
        assertThat(state("/coffee-machine")).isEqualTo("\"READY\"");

        assertThat(get("/coffee-machine/turn-off")).isEqualTo(200);
        assertThat(state("/coffee-machine")).isEqualTo("\"DISABLED\"");
    }

    @Test
    void coffeeMachineRefusesCallsOutsideTheStateTheyNeed() throws InterruptedException {
        // DISABLED refuses prepare and turn-off; READY refuses a second turn-on, all with 500.
        assertThat(get("/coffee-machine/prepare/CAPPUCCINO")).isEqualTo(500);
        assertThat(get("/coffee-machine/turn-off")).isEqualTo(500);
        assertThat(get("/coffee-machine/turn-on")).isEqualTo(200);
        assertThat(get("/coffee-machine/turn-on")).isEqualTo(500);
        assertThat(state("/coffee-machine")).isEqualTo("\"READY\"");

        // Turn-off also takes time, and while it runs a prepare call must be refused instead of
        // starting a brew.
        CompletableFuture<Integer> turningOff = CompletableFuture.supplyAsync(() -> get("/coffee-machine/turn-off"));
        Thread.sleep(500);
        assertThat(get("/coffee-machine/prepare/CAPPUCCINO")).isEqualTo(500);
        assertThat(turningOff.join()).isEqualTo(200);
        assertThat(state("/coffee-machine")).isEqualTo("\"DISABLED\"");
    }

    @Test
    void heatingSetsTemperatureAndTurnsOff() {
        assertThat(get("/heating-controller/temperature/T22C")).isEqualTo(200);
        assertThat(state("/heating-controller")).isEqualTo("\"T22C\"");
        assertThat(get("/heating-controller/turn-off")).isEqualTo(200);
        assertThat(state("/heating-controller")).isEqualTo("\"DISABLED\"");
    }

    @Test
    void heatingRefusesDisabledAndUnknownTemperatures() {
        assertThat(get("/heating-controller/temperature/T20C")).isEqualTo(200);
        // DISABLED is a real enum name but is refused as a target (500), while T30C fails to
        // convert from the path and gets 400 before any controller code runs.
        assertThat(get("/heating-controller/temperature/DISABLED")).isEqualTo(500);
        assertThat(get("/heating-controller/temperature/T30C")).isEqualTo(400);
        // Neither refused call changed the state set at the start.
        assertThat(state("/heating-controller")).isEqualTo("\"T20C\"");
    }

    @Test
    void heatingRefusesEveryCallAfterError() {
        // ERROR is accepted as a target, after which every change, including turn-off, gets 500.
        assertThat(get("/heating-controller/temperature/ERROR")).isEqualTo(200);
        assertThat(get("/heating-controller/temperature/T18C")).isEqualTo(500);
        assertThat(get("/heating-controller/turn-off")).isEqualTo(500);
        assertThat(state("/heating-controller")).isEqualTo("\"ERROR\"");
    }

    @Test
    void lightTurnsOnAndOffFromAnyState() {
        assertThat(state("/light-controller")).isEqualTo("\"DISABLED\"");
        // Each call runs twice to show that repeating an on or off call is accepted, unlike
        // windows or the coffee machine.
        for (int i = 0; i < 2; i++) {
            assertThat(get("/light-controller/turn-on")).isEqualTo(200);
            assertThat(state("/light-controller")).isEqualTo("\"ENABLED\"");
        }
        for (int i = 0; i < 2; i++) {
            assertThat(get("/light-controller/turn-off")).isEqualTo(200);
            assertThat(state("/light-controller")).isEqualTo("\"DISABLED\"");
        }
    }

    @Test
    void musicPlayerPlaysEachPlaylistChangesVolumeAndTurnsOff() {
        // Map.of has no fixed iteration order, so each playlist must be reachable from DISABLED or
        // from any other playing state.
        Map<String, String> states = Map.of("ROCK", "PLAYING_ROCK", "POP", "PLAYING_POP", "RELAX", "PLAYING_RELAX_MUSIC");
        states.forEach((playlist, playing) -> {
            assertThat(get("/music-player/set-playlist/" + playlist)).isEqualTo(200);
            assertThat(state("/music-player")).isEqualTo("\"" + playing + "\"");
        });
        // With the starting level of 50, one step up reads 60 and one step down returns to 50.
        assertThat(get("/music-player/turn-up-volume")).isEqualTo(200);
        assertThat(volume()).isEqualTo(60);
        assertThat(get("/music-player/turn-down-volume")).isEqualTo(200);
        assertThat(volume()).isEqualTo(50);
        assertThat(get("/music-player/turn-off")).isEqualTo(200);
        assertThat(state("/music-player")).isEqualTo("\"DISABLED\"");
    }

    @Test
    void musicPlayerRefusesVolumeWhileDisabled() {
        assertThat(get("/music-player/turn-up-volume")).isEqualTo(500);
        assertThat(get("/music-player/turn-down-volume")).isEqualTo(500);
        // Refused calls leave the initial 50 untouched.
        assertThat(volume()).isEqualTo(50);
    }

    @Test
    void musicPlayerKeepsVolumeBetweenZeroAndHundred() {
        // A playlist is set first because volume calls are refused while DISABLED.
        assertThat(get("/music-player/set-playlist/POP")).isEqualTo(200);
        // The field is forced to each bound, so the check shows that another step up from 100
        // stays at 100 and, below, another step down from 0 stays at 0.
        ReflectionTestUtils.setField(player, "volumeLevel", 100);
        assertThat(get("/music-player/turn-up-volume")).isEqualTo(200);
        assertThat(volume()).isEqualTo(100);
        ReflectionTestUtils.setField(player, "volumeLevel", 0);
        assertThat(get("/music-player/turn-down-volume")).isEqualTo(200);
        assertThat(volume()).isEqualTo(0);
    }

    @Test
    void windowsOpenAndClose() {
        assertThat(get("/windows-controller/open")).isEqualTo(200);
        assertThat(state("/windows-controller")).isEqualTo("\"OPENED\"");
        assertThat(get("/windows-controller/close")).isEqualTo(200);
        assertThat(state("/windows-controller")).isEqualTo("\"CLOSED\"");
    }

    @Test
    void windowsRefuseCloseWhenClosedAndOpenWhenOpened() {
        // A fresh controller reports CLOSED, so closing first is refused.
        assertThat(get("/windows-controller/close")).isEqualTo(500);
        assertThat(get("/windows-controller/open")).isEqualTo(200);
        assertThat(get("/windows-controller/open")).isEqualTo(500);
        assertThat(state("/windows-controller")).isEqualTo("\"OPENED\"");
    }

    @Test
    void policeGateLogsTheIncident(CapturedOutput output) {
        // Keys must match the record component names for the JSON body to bind to IncidentDto.
        Map<String, String> incident = Map.of("address", "Main St 1", "description", "Break-in");
        assertThat(rest.postForEntity("/police-departmen", incident, Void.class).getStatusCode().value()).isEqualTo(200);
        // containsSubsequence also checks order: the label is printed before the record, which
        // uses the default record toString format.
        assertThat(output.getOut()).containsSubsequence("Calling to police", "IncidentDto[address=Main St 1, description=Break-in]");
    }

    @Test
    void smsGateLogsTheSms(CapturedOutput output) {
        // Binds to SmsDto by its component names; the check below expects the same text in
        // standard output.
        Map<String, String> sms = Map.of("phoneNumber", "+15550100", "message", "Door opened");
        assertThat(rest.postForEntity("/sms-gate", sms, Void.class).getStatusCode().value()).isEqualTo(200);
        assertThat(output.getOut()).containsSubsequence("Send SMS", "SmsDto[phoneNumber=+15550100, message=Door opened]");
    }
}
