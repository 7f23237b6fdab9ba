/*
 * Home card of type CARD_MESSAGE holding three caller-supplied strings: a background URL, a color
 * and a message URL. None is parsed or checked here; each stays null until its setter runs.
 */
package com.belnerio.holyquranlite.models.cards;

public class MessageCard extends HomeCard {

    private String bgUrl;
    private String color;
    private String messageUrl;

    public MessageCard() {
        this.type = HomeCard.CARD_MESSAGE;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getColor() {return color;}

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }
}
