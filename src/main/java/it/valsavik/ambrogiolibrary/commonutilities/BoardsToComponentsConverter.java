package it.valsavik.ambrogiolibrary.commonutilities;

import it.valsavik.ambrogiolibrary.database.model.Component_DAO;
import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * The boards a robot's detection found, as the components the garage keeps.
 */
public class BoardsToComponentsConverter {

    /**
     * One component per board found (by full type, program id, revision and serial); boards not
     * found are left out. Without a board list (no detection ran) there is nothing to convert.
     */
    public static Component_DAO convertToComponents(ArrayList<BaseBoard> boards) throws Exceptions.BoardException {
        if (boards == null) {
            throw new Exceptions.BoardException("No boards detected");
        }
        List<Component_DAO.Component> components = new ArrayList<>();
        for (BaseBoard board : boards) {
            if (!board.isNotFound()) {
                components.add(new Component_DAO.Component(board.getFullType(), board.getProgramId(),
                        board.getRevision(), board.getSerial()));
            }
        }
        return new Component_DAO(components);
    }
}
