package drametix.bjkyzh.yxpt.bean;

/**
 * A product as the mall's goods grid lists it.
 */
public class ScoreMarketProduct extends Product {
}
