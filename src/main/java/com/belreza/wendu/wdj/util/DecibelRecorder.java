package com.belreza.wendu.wdj.util;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records from the microphone into a file so that its amplitude can be sampled; decibels holds the
 * latest measured level.
 */
public class DecibelRecorder {
    /**
     * Static, so DecibelsView reads the same value without holding a reference to the recorder.
     */
    public static float decibels;

    private MediaRecorder mediaRecorder;
    private File audioFile;

    public static void updateDecibels(float value) {
        decibels = value;
    }

    public void setAudioFile(File file) {
        this.audioFile = file;
    }

    /**
     * Starts recording into the audio file; false when the recorder cannot start.
     */
    public boolean start() {
        if (audioFile == null) {
            return false;
        }
        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: source, output format, encoder, file, prepare, start.
        // Any other order throws IllegalStateException.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            // The failed recorder is released and cleared, so getMaxAmplitude returns 0 and delete
            // skips it.
            mediaRecorder.release();
            mediaRecorder = null;
            return false;
        }
    }

    /**
     * Returns the peak since the previous call, because MediaRecorder resets it on each read.
     * Returns 0 before start or after a failed start.
     */
    public float getMaxAmplitude() {
        if (mediaRecorder == null) {
            return 0;
        }
        try {
            return mediaRecorder.getMaxAmplitude();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Stops recording and deletes the audio file.
     */
    public void delete() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any data was recorded
            }
            // Runs even when stop failed, so the microphone is always freed.
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (audioFile != null) {
            // The file is removed whether or not stop succeeded.
            audioFile.delete();
            audioFile = null;
        }
    }
}
