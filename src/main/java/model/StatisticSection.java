package model;

import app.model.SectionData;

/**
 * A row of the health list: the empty section (the weekly report) or a statistic chart with its data.
 */
public final class StatisticSection {
    public static final Factory factory = new Factory();

    private final SectionData data;

    private StatisticSection(SectionData data) {
        this.data = data;
    }

    public SectionData getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null;
    }

    public static final class Factory {
        private Factory() {
        }

        public StatisticSection empty() {
            return new StatisticSection(null);
        }

        public StatisticSection create(SectionData data) {
            return new StatisticSection(data);
        }
    }
}
