// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the text fields of one entry with three nested beans: gameTask and gameStep each wrap one
 * string, and gameFodder holds the media lists. Every object field is null until set, so reading
 * through them needs a null check at each level.
 */
public class CampaignBean implements Serializable {
    /**
     * gameTitle, gamePattern, gameGoal and gameMaterial are plain strings, with no format enforced
     * here.
     */
    private String gameTitle;
    private String gamePattern;
    private String gameGoal;
    private String gameMaterial;
    private GameTaskBean gameTask;
    private GameStepBean gameStep;
    private GameFodderBean gameFodder;

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGamePattern() {
        return gamePattern;
    }

    public void setGamePattern(String gamePattern) {
        this.gamePattern = gamePattern;
    }

    public String getGameGoal() {
        return gameGoal;
    }

    public void setGameGoal(String gameGoal) {
        this.gameGoal = gameGoal;
    }

    public String getGameMaterial() {
        return gameMaterial;
    }

    public void setGameMaterial(String gameMaterial) {
        this.gameMaterial = gameMaterial;
    }

    public GameTaskBean getGameTask() {
        return gameTask;
    }

    public void setGameTask(GameTaskBean gameTask) {
        this.gameTask = gameTask;
    }

    /**
     * Returns the wrapper, not the text: the step string itself is getGameStep().getGameStep(),
     * because the inner class reuses the outer field's name.
     */
    public GameStepBean getGameStep() {
        return gameStep;
    }

    public void setGameStep(GameStepBean gameStep) {
        this.gameStep = gameStep;
    }

    public GameFodderBean getGameFodder() {
        return gameFodder;
    }

    public void setGameFodder(GameFodderBean gameFodder) {
        this.gameFodder = gameFodder;
    }

    /**
     * Each nested class is static and Serializable, which Java serialization of a CampaignBean
     * requires for every object reachable from its fields.
     */
    public static class GameTaskBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class GameStepBean implements Serializable {
        private String gameStep;

        public String getGameStep() {
            return gameStep;
        }

        public void setGameStep(String gameStep) {
            this.gameStep = gameStep;
        }
    }

    /**
     * Three lists of two-level wrappers; each list is null until set and is independent of the
     * others.
     */
    public static class GameFodderBean implements Serializable {
        private List<VideoListBean> videoList;
        private List<AudioListBean> audioList;
        private List<ResourceBean> imageList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public List<AudioListBean> getAudioList() {
            return audioList;
        }

        public void setAudioList(List<AudioListBean> audioList) {
            this.audioList = audioList;
        }

        public List<ResourceBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ResourceBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * The video string sits two levels down:
         * getGameFodder().getVideoList().get(0).getVideo().getVideo() reads the first one, and any
         * step of that chain may be null.
         */
        public static class VideoListBean implements Serializable {
            private VideoBean video;

            public VideoBean getVideo() {
                return video;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            /**
             * The innermost bean shares the name video with its field and with the wrapper's
             * getter, so getVideo() appears twice in a row when reading it.
             */
            public static class VideoBean implements Serializable {
                private String video;

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }
            }
        }

        /**
         * Same shape as VideoListBean: the first audio string is
         * getAudioList().get(0).getAudio().getAudio().
         */
        public static class AudioListBean implements Serializable {
            private AudioBean audio;

            public AudioBean getAudio() {
                return audio;
            }

            public void setAudio(AudioBean audio) {
                this.audio = audio;
            }

            public static class AudioBean implements Serializable {
                private String audio;

                public String getAudio() {
                    return audio;
                }

                public void setAudio(String audio) {
                    this.audio = audio;
                }
            }
        }

        /**
         * imageList holds these; the first image string is
         * getImageList().get(0).getImage().getImage(), with each step possibly null.
         */
        public static class ResourceBean implements Serializable {
            private ImageBean image;

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            /**
             * Holds one string under image; an unset bean gives null from getImage().
             */
            public static class ImageBean implements Serializable {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
