/*
 * Pairs one game's detail record with a list of further game entries, through plain getters and
 * setters with no checks.
 */
package drametix.bjkyzh.yxpt.bean;

import java.util.List;

public class GameDataInfo {
    private GameData_XQ_frg1_Info info;
    private List<GameData_XQ_frg2_Info> game;

    public GameData_XQ_frg1_Info getInfo() {
        return info;
    }

    public void setInfo(GameData_XQ_frg1_Info info) {
        this.info = info;
    }

    public List<GameData_XQ_frg2_Info> getGame() {
        return game;
    }

    public void setGame(List<GameData_XQ_frg2_Info> game) {
        this.game = game;
    }
}
