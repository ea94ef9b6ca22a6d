package com.lanrivia.studio.model;

/** A news saved for offline reading or marked for mail; date is its save time. */
public class CollectNewsItem extends NewsEntry {
}
