package com.privalio.component.troubleshooting.service.model;

import java.util.ArrayList;

import app.model.TroubleShootingPageType;

/**
 * One page of the troubleshooting pager: its title and body, the drawable name of its picture,
 * the title of its expandable part, the steps listed there, and what kind of page it is.
 */
public final class TroubleShootingPage {
    private final String title;
    private final String body;
    private final String imageName;
    private final String expandTitle;
    private final ArrayList<String> actionItems;
    private final TroubleShootingPageType type;

    public TroubleShootingPage(String title, String body, String imageName, String expandTitle, ArrayList<String> actionItems, TroubleShootingPageType type) {
        this.title = title;
        this.body = body;
        this.imageName = imageName;
        this.expandTitle = expandTitle;
        this.actionItems = actionItems;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImageName() {
        return imageName;
    }

    public String getExpandTitle() {
        return expandTitle;
    }

    public ArrayList<String> getActionItems() {
        return actionItems;
    }

    public TroubleShootingPageType getType() {
        return type;
    }
}
